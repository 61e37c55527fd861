/*
 * Stand-in for LitePal's LitePalSupport (org.litepal.crud): the base of a model class; save adds
 * the object to its in-memory table once.
 */
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.Collections;

public class LitePalSupport {

    public boolean save() {
        LitePal.saveAll(Collections.singletonList(this));
        return true;
    }
}
