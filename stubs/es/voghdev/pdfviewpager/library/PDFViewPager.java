/*
 * Stand-in for PdfViewPager's PDFViewPager (es.voghdev.pdfviewpager, not served by Maven
 * Central): a ViewPager showing one page of the PDF per item through BasePDFPagerAdapter.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new BasePDFPagerAdapter(context, pdfPath));
    }
}
