/*
 * Root of nofly.json: the list of no-fly areas.
 */
package com.lorlavel.model;

import java.util.List;

public class ListNoflyArea {
    private List<NoflyArea> lorlaVel;

    public List<NoflyArea> getLorlaVel() {
        return lorlaVel;
    }
}
