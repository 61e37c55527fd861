/*
 * Gives typed access to the twenty-three views of R.layout.alretra_new_cut_video_corp_main, whose
 * root must be a RelativeLayout. inflate creates the tree and hands it to bind. bind walks the
 * child ids in field order and only calls the private constructor once all are present, so every
 * field is non-null on an instance. The first missing child stops the walk, and its resource name
 * goes into the thrown exception. Three fields use camelCase names for underscore ids, so searches
 * for them in the layout must use the underscore form.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalin.widgets.slidebottom.SlideBottomLayout;
import com.alretra.drone.R;

public final class AlretraNewCutVideoCorpMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cutCancel;

  @NonNull
  public final ImageView cutCreatVideo;

  @NonNull
  public final TextView cutCreatVideoTab;

  @NonNull
  public final ImageView cutImportRes;

  @NonNull
  public final LinearLayout cutMainCreatBg;

  @NonNull
  public final LinearLayout cutMainCreatBgPad;

  @NonNull
  public final TextView cutMainCreatText;

  @NonNull
  public final LinearLayout cutMainLay;

  @NonNull
  public final TextView cutSelectFavorites;

  /**
   * Typed as plain View, so bind accepts any view class under cutSelectFavoritesLine. The same
   * holds for cutSelectPhotoLine and cutSelectVideoLine.
   */
  @NonNull
  public final View cutSelectFavoritesLine;

  @NonNull
  public final TextView cutSelectOrCancel;

  @NonNull
  public final TextView cutSelectPhoto;

  @NonNull
  public final View cutSelectPhotoLine;

  @NonNull
  public final TextView cutSelectVideo;

  @NonNull
  public final View cutSelectVideoLine;

  @NonNull
  public final LinearLayout cutShowVideoLay;

  /**
   * Typed as SlideBottomLayout from com.peltalin.widgets.slidebottom; bind accepts only that class
   * or a subclass under this id.
   */
  @NonNull
  public final SlideBottomLayout cutSlideLayout;

  @NonNull
  public final TextView alretraNoVideoText;

  /**
   * Not a child: bind assigns rootView here, so this field and getRoot are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout newCutVideoRoot;

  /**
   * Looked up by R.id.recycle_resource, not an id spelled like the field; recyclerVideo and
   * viewTitle likewise come from recycler_video and view_title.
   */
  @NonNull
  public final RecyclerView recycleResource;

  @NonNull
  public final RecyclerView recyclerVideo;

  @NonNull
  public final LinearLayout viewTable;

  @NonNull
  public final LinearLayout viewTitle;

  /**
   * Only bind calls this constructor, passing its local views in field order. Long runs share a
   * type, such as TextView or LinearLayout, so a swapped argument still compiles. The parameter
   * list, field list and return in bind must change together.
   */
  private AlretraNewCutVideoCorpMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cutCancel, @NonNull ImageView cutCreatVideo,
      @NonNull TextView cutCreatVideoTab, @NonNull ImageView cutImportRes,
      @NonNull LinearLayout cutMainCreatBg, @NonNull LinearLayout cutMainCreatBgPad,
      @NonNull TextView cutMainCreatText, @NonNull LinearLayout cutMainLay,
      @NonNull TextView cutSelectFavorites, @NonNull View cutSelectFavoritesLine,
      @NonNull TextView cutSelectOrCancel, @NonNull TextView cutSelectPhoto,
      @NonNull View cutSelectPhotoLine, @NonNull TextView cutSelectVideo,
      @NonNull View cutSelectVideoLine, @NonNull LinearLayout cutShowVideoLay,
      @NonNull SlideBottomLayout cutSlideLayout, @NonNull TextView alretraNoVideoText,
      @NonNull RelativeLayout newCutVideoRoot, @NonNull RecyclerView recycleResource,
      @NonNull RecyclerView recyclerVideo, @NonNull LinearLayout viewTable,
      @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.cutCancel = cutCancel;
    this.cutCreatVideo = cutCreatVideo;
    this.cutCreatVideoTab = cutCreatVideoTab;
    this.cutImportRes = cutImportRes;
    this.cutMainCreatBg = cutMainCreatBg;
    this.cutMainCreatBgPad = cutMainCreatBgPad;
    this.cutMainCreatText = cutMainCreatText;
    this.cutMainLay = cutMainLay;
    this.cutSelectFavorites = cutSelectFavorites;
    this.cutSelectFavoritesLine = cutSelectFavoritesLine;
    this.cutSelectOrCancel = cutSelectOrCancel;
    this.cutSelectPhoto = cutSelectPhoto;
    this.cutSelectPhotoLine = cutSelectPhotoLine;
    this.cutSelectVideo = cutSelectVideo;
    this.cutSelectVideoLine = cutSelectVideoLine;
    this.cutShowVideoLay = cutShowVideoLay;
    this.cutSlideLayout = cutSlideLayout;
    this.alretraNoVideoText = alretraNoVideoText;
    this.newCutVideoRoot = newCutVideoRoot;
    this.recycleResource = recycleResource;
    this.recyclerVideo = recyclerVideo;
    this.viewTable = viewTable;
    this.viewTitle = viewTitle;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers need no cast to reach the
   * root's RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the XML root are ignored until the view is
   * added to a container.
   */
  @NonNull
  public static AlretraNewCutVideoCorpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutVideoCorpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, not by LayoutInflater, so a true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.alretra_new_cut_video_corp_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order is field order. If cutCancel and viewTitle are both absent, only cutCancel is
   * reported, because the first failed check leaves the block.
   */
  @NonNull
  public static AlretraNewCutVideoCorpMainBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cutCancel;
      TextView cutCancel = ViewBindings.findChildViewById(rootView, id);
      if (cutCancel == null) {
        break missingId;
      }

      id = R.id.cutCreatVideo;
      ImageView cutCreatVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutCreatVideo == null) {
        break missingId;
      }

      id = R.id.cutCreatVideoTab;
      TextView cutCreatVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (cutCreatVideoTab == null) {
        break missingId;
      }

      id = R.id.cutImportRes;
      ImageView cutImportRes = ViewBindings.findChildViewById(rootView, id);
      if (cutImportRes == null) {
        break missingId;
      }

      id = R.id.cutMainCreatBg;
      LinearLayout cutMainCreatBg = ViewBindings.findChildViewById(rootView, id);
      if (cutMainCreatBg == null) {
        break missingId;
      }

      id = R.id.cutMainCreatBgPad;
      LinearLayout cutMainCreatBgPad = ViewBindings.findChildViewById(rootView, id);
      if (cutMainCreatBgPad == null) {
        break missingId;
      }

      id = R.id.cutMainCreatText;
      TextView cutMainCreatText = ViewBindings.findChildViewById(rootView, id);
      if (cutMainCreatText == null) {
        break missingId;
      }

      id = R.id.cutMainLay;
      LinearLayout cutMainLay = ViewBindings.findChildViewById(rootView, id);
      if (cutMainLay == null) {
        break missingId;
      }

      id = R.id.cutSelectFavorites;
      TextView cutSelectFavorites = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectFavorites == null) {
        break missingId;
      }

      id = R.id.cutSelectFavoritesLine;
      // A View-typed lookup only fails when the id is absent, since any view class satisfies the
      // assignment. Typed lookups such as cutSlideLayout can also throw ClassCastException.
      View cutSelectFavoritesLine = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectFavoritesLine == null) {
        break missingId;
      }

      id = R.id.cutSelectOrCancel;
      TextView cutSelectOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectOrCancel == null) {
        break missingId;
      }

      id = R.id.cutSelectPhoto;
      TextView cutSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectPhoto == null) {
        break missingId;
      }

      id = R.id.cutSelectPhotoLine;
      View cutSelectPhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectPhotoLine == null) {
        break missingId;
      }

      id = R.id.cutSelectVideo;
      TextView cutSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectVideo == null) {
        break missingId;
      }

      id = R.id.cutSelectVideoLine;
      View cutSelectVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (cutSelectVideoLine == null) {
        break missingId;
      }

      id = R.id.cutShowVideoLay;
      LinearLayout cutShowVideoLay = ViewBindings.findChildViewById(rootView, id);
      if (cutShowVideoLay == null) {
        break missingId;
      }

      id = R.id.cutSlideLayout;
      // The generic lookup casts to SlideBottomLayout at this assignment, so a different view
      // class under this id throws ClassCastException rather than the missing-view error.
      SlideBottomLayout cutSlideLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutSlideLayout == null) {
        break missingId;
      }

      id = R.id.alretraNoVideoText;
      TextView alretraNoVideoText = ViewBindings.findChildViewById(rootView, id);
      if (alretraNoVideoText == null) {
        break missingId;
      }

      // This cast sits midway through the lookups. A root that is not a RelativeLayout reports any
      // missing earlier child, such as cutCancel through alretraNoVideoText, first. Otherwise it
      // throws ClassCastException here, before recycle_resource is checked.
      RelativeLayout newCutVideoRoot = (RelativeLayout) rootView;

      // The id uses underscores while the field is recycleResource, so a layout change must keep
      // the underscore id for this lookup to succeed.
      id = R.id.recycle_resource;
      RecyclerView recycleResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleResource == null) {
        break missingId;
      }

      id = R.id.recycler_video;
      RecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.viewTable;
      LinearLayout viewTable = ViewBindings.findChildViewById(rootView, id);
      if (viewTable == null) {
        break missingId;
      }

      id = R.id.view_title;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The root is cast again here because
      // newCutVideoRoot and the private rootView field both hold it.
      return new AlretraNewCutVideoCorpMainBinding((RelativeLayout) rootView, cutCancel, cutCreatVideo,
          cutCreatVideoTab, cutImportRes, cutMainCreatBg, cutMainCreatBgPad, cutMainCreatText,
          cutMainLay, cutSelectFavorites, cutSelectFavoritesLine, cutSelectOrCancel, cutSelectPhoto,
          cutSelectPhotoLine, cutSelectVideo, cutSelectVideoLine, cutShowVideoLay, cutSlideLayout,
          alretraNoVideoText, newCutVideoRoot, recycleResource, recyclerVideo, viewTable, viewTitle);
    }
    // id holds the last assigned lookup, the one that failed. For example, a missing view_title
    // gives a message ending in a name of the form package:id/view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
