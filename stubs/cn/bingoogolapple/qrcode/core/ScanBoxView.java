// Stand-in for BGAQRCode's ScanBoxView: keeps the tip text the scanner shows.
package cn.bingoogolapple.qrcode.core;

public class ScanBoxView {
    private String mTipText = "";

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
    }
}
