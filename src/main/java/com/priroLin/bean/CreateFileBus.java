/*
 * An immutable event carrying one generated file; EditCutVideoActivity posts it as sticky after
 * composing.
 */
package com.priroLin.bean;

import java.io.File;

/**
 * 合成好一个新视频后发出，file 为生成的文件。
 */
public class CreateFileBus {
    private File file;

    public CreateFileBus(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
