/*
 * Stand-in for PdfViewPager's BasePDFPagerAdapter (es.voghdev.pdfviewpager): pages rendered with
 * the platform's PdfRenderer. The PDF is a local path or an http(s) address, which is first
 * downloaded into the cache on a worker thread. A PDF that can't be opened throws (no empty viewer).
 * close releases the renderer.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class BasePDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PdfRenderer renderer;

    public BasePDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        if (pdfPath.startsWith("http")) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                File file = new File(context.getCacheDir(), "pdfviewpager.pdf");
                try (InputStream in = new URL(pdfPath).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                    main.post(() -> open(file));
                } catch (Exception ignored) {
                }
            }).start();
        } else {
            open(new File(pdfPath));
        }
    }

    private void open(File file) {
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (Exception e) {
            throw new IllegalStateException("PDF can't be opened: " + file, e);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        PdfRenderer.Page page = renderer.openPage(position);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        view.setImageBitmap(bitmap);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (renderer != null) {
            renderer.close();
        }
    }
}
