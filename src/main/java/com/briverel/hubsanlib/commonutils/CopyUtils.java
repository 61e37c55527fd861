/*
 * Puts the text on the system clipboard as a plain-text clip labelled text, replacing any clip
 * that was there.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文本到剪贴板
 */
public class CopyUtils {

    public static void copyStringToClipBoard(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
