/*
 * Stand-in for PdfViewPager's BasePDFPagerAdapter (es.voghdev.pdfviewpager): the PDF is opened,
 * counted and each page rendered by Apache PDFBox (Maven Central), as the host has no pdfium for
 * the platform's PdfRenderer. The PDF is a local path or an http(s) address, which is first
 * downloaded into the cache on a worker thread. A PDF that can't be opened throws (no empty viewer).
 * close releases the document.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class BasePDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PDDocument document;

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
            document = Loader.loadPDF(file);
        } catch (Exception e) {
            throw new IllegalStateException("PDF can't be opened: " + file, e);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        BufferedImage image;
        try {
            image = new PDFRenderer(document).renderImageWithDPI(position, 144); // twice the page's size in points
        } catch (IOException e) {
            throw new IllegalStateException("PDF page " + position + " can't be drawn", e);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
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
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
        }
    }
}
