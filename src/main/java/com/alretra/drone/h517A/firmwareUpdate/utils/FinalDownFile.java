/*
 * Downloads the given firmware parts of a product one after another from the firmware server
 * (FirmwareBean.file) into "<firmware root><product><version>-temp/<softwareName>/", then moves each
 * part's folder to "<firmware root><product><version>/<softwareName>/" and reports success; the
 * first failed download ends the run with downFailure. Progress is the percent of parts done plus
 * the running part's share.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils;

import com.alretra.drone.alretraDrone.api.ApiHttpClient;
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean;
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean;
import com.alretra.drone.utils.Constants;
import com.briverel.hubsanlib.commonutils.LogX;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.util.ArrayList;

public class FinalDownFile {
    /**
     * Receives overall progress 0..100 across the whole list, one success after every part is
     * moved, or the first failure's message, with the error number as text when the message is
     * null.
     */
    public interface DownFileCallBack {
        void downProcess(int process);

        void downSuccess();

        void downFailure(String err);
    }

    private final ArrayList<FirmwareBean> firmwares;
    private final DownFileCallBack callBack;
    private final String productDir;
    /**
     * Position of the part downloading now; it advances only in onSuccess, so it also counts the
     * parts already done.
     */
    private int index = 0;

    public FinalDownFile(ProductUpdateBean productBean, ArrayList<FirmwareBean> firmwares, DownFileCallBack callBack) {
        this.firmwares = firmwares;
        this.callBack = callBack;
        this.productDir = Constants.ALRETRA_FIRMWARE + productBean.getProductName() + productBean.getVersion();
        // The first download starts inside the constructor; with an empty list, downSuccess is
        // called before the constructor returns.
        downNext();
    }

    private void downNext() {
        // Once all parts are downloaded, each part's temp folder is renamed to its final folder,
        // and the parent is created first so the rename has a target directory.
        if (index >= firmwares.size()) {
            for (FirmwareBean bean : firmwares) {
                File done = new File(productDir + "/" + bean.getSoftwareName());
                done.getParentFile().mkdirs();
                new File(productDir + "-temp/" + bean.getSoftwareName()).renameTo(done);
            }
            callBack.downSuccess();
            return;
        }
        FirmwareBean bean = firmwares.get(index);
        String url = bean.getFile();
        File dir = new File(productDir + "-temp/" + bean.getSoftwareName());
        dir.mkdirs();
        // The saved file keeps the URL's last path segment as its name, e.g. ".../fw/FC_1.bin"
        // becomes "FC_1.bin" inside the part's temp folder.
        String target = new File(dir, url.substring(url.lastIndexOf('/') + 1)).getPath();
        LogX.e("FinalDownFile " + url + " -> " + target);
        ApiHttpClient.getHttpClient().download(url, target, new AjaxCallBack<File>() {
            @Override
            public void onLoading(long count, long current) {
                // Part progress is 0 while the total size is unknown. Each part weighs the same:
                // with 4 parts and the second at 50%, (1*100+50)/4 = 37.
                int part = count > 0 ? (int) (current * 100 / count) : 0;
                callBack.downProcess((index * 100 + part) / firmwares.size());
            }

            @Override
            public void onSuccess(File file) {
                index++;
                downNext();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A failure ends the chain, because index stays put and downNext is not called
                // again.
                callBack.downFailure(strMsg == null ? String.valueOf(errorNo) : strMsg);
            }
        });
    }
}
