/*
 * Runs in guest mode and covers the More screen reached from the home screen's personal tab, plus
 * the app's web-page and PDF activities. The More test clicks through to MoreActivity, checks its
 * version and cache size, clears a cached firmware file and opens the terms page. The web tests
 * build each activity from an intent and compare the WebView's last loaded URL with the one passed
 * in. The PDF tests check that the viewer holds a PDFViewPager and, with native graphics, render a
 * generated two-page file and read its pixels and page label.
 */
package com.alretra.drone.ucenter.newUserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewPersonalFragment;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** More (from the personal tab): version, clearing the firmware cache, terms page; the app's other web pages and the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class MoreAndWebPagesTest extends UcTestSupport {

    @Before
    public void customerMode() {
        // Every test here starts in customer mode, the same flag the welcome screen's guest entry
        // sets.
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true);
    }

    @Test
    public void moreShowsVersionClearsCacheAndOpensTerms() throws Exception {
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        // Lets the personal tab's fragment be created before its view is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewPersonalFragment) {
                // Only the NewPersonalFragment has the moreLay entry that starts MoreActivity.
                f.getView().findViewById(R.id.moreLay).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());

        File cached = new File(Constants.ALRETRA_FIRMWARE, "old.bin");
        cached.getParentFile().mkdirs();
        // A 2048-byte file in the firmware cache gives the size label something to show and the
        // clear button something to delete.
        Files.write(cached.toPath(), new byte[2048]);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // The version label is expected to contain " V" before the version number.
        assertTrue(((TextView) more.findViewById(R.id.appVersion)).getText().toString().contains(" V"));
        assertFalse(((TextView) more.findViewById(R.id.rubbishSize)).getText().toString().isEmpty());
        more.findViewById(R.id.clear).performClick();
        assertFalse(cached.exists());

        more.findViewById(R.id.terms_us).performClick();
        Intent terms = shadowOf(more).getNextStartedActivity();
        assertEquals(WebTermActivity.class.getName(), terms.getComponent().getClassName());
        WebTermActivity page = Robolectric.buildActivity(WebTermActivity.class, terms).setup().get();
        WebView web = page.findViewById(R.id.web);
        // The terms page loads the termUrl extra that MoreActivity put in the intent and shows the
        // h_terms5 title.
        assertEquals(terms.getStringExtra("termUrl"), shadowOf(web).getLastLoadedUrl());
        assertEquals(more.getString(R.string.h_terms5), ((TextView) page.findViewById(R.id.alretraWebViewTitle)).getText().toString());
    }

    @Test
    public void webPagesAndPdfOpenTheirAddress() {
        String url = WebStandIn.get().baseUrl() + "/page";
        Intent comm = new Intent(RuntimeEnvironment.getApplication(), CommWebActivity.class).putExtra("ALRETRA_COMM_WEB_URL", url);
        WebView web = Robolectric.buildActivity(CommWebActivity.class, comm).setup().get().findViewById(R.id.web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Intent update = new Intent(RuntimeEnvironment.getApplication(), WebUpdateActivity.class)
                .putExtra("termUrl", url).putExtra("termType", "");
        web = Robolectric.buildActivity(WebUpdateActivity.class, update).setup().get().findViewById(R.id.web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Intent pdf = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra(Constants.PDF_DATA_TITLE, "Manual").putExtra(Constants.PDF_DATA_URL, url + ".pdf");
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, pdf).setup().get();
        // For a URL the viewer is expected to place a PDFViewPager as the root's first child.
        assertTrue(((ViewGroup) viewer.findViewById(R.id.remotePdfRoot)).getChildAt(0) instanceof PDFViewPager);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoPagePdfShowsTwoPages() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "manual.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream ink = new PDPageContentStream(doc, page)) {
                    // Each page gets a filled rectangle from (100,100) that is 412 wide and 592
                    // high on the first page and 492 on the second. On the default 612 by 792 page
                    // this covers the centre (306,396) either way, so the centre renders filled.
                    ink.addRect(100, 100, 412, 592 - 100 * i);
                    ink.fill();
                }
            }
            doc.save(file);
        }
        Intent pdf = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra(Constants.PDF_DATA_TITLE, "Manual").putExtra(Constants.PDF_DATA_URL, file.getPath());
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, pdf).setup().get();
        PDFViewPager pager = (PDFViewPager) ((ViewGroup) viewer.findViewById(R.id.remotePdfRoot)).getChildAt(0);
        View root = viewer.getWindow().getDecorView();
        // Measuring and laying out at 1080 by 2340 makes the pager create its page views, so the
        // first child holds a rendered bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        assertEquals(2, pager.getAdapter().getCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        // The centre pixel of page one must be opaque black, the default fill colour.
        assertEquals(0xFF000000, page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
        pager.setCurrentItem(1, false);
        // Item 1 is the second page, and the label counts from 1.
        assertEquals("第 2 页", ((TextView) viewer.findViewById(R.id.tvPageView)).getText().toString());
        // a file that isn't a PDF shows the error, not an empty viewer
        Intent bad = new Intent(pdf).putExtra(Constants.PDF_DATA_URL, file.getPath() + ".missing");
        // A path with no file behind it makes setup throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> Robolectric.buildActivity(PdfViewActivity.class, bad).setup());
    }
}
