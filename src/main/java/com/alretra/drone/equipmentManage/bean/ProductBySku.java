/*
 * Carries one product's name, SKU and two price strings between Android components as a
 * Parcelable. The no-argument constructor and setters fill it, while the Parcel constructor and
 * writeToParcel copy the four fields in a fixed order.
 */
package com.alretra.drone.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 无忧换商品（按 SN/SKU 查询）：名称、SKU、人民币价、美元价
 */
public class ProductBySku implements Parcelable {
    private String name;
    private String sku;
    /**
     * Both prices stay exactly as the text received; nothing here parses, rounds or checks them.
     */
    private String cny;
    private String usd;

    public ProductBySku() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, sku, cny, usd. A new field must take
     * the same slot in both methods, or every later field reads the wrong string.
     */
    protected ProductBySku(Parcel in) {
        name = in.readString();
        sku = in.readString();
        cny = in.readString();
        usd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sku);
        dest.writeString(cny);
        dest.writeString(usd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductBySku> CREATOR = new Creator<ProductBySku>() {
        @Override
        public ProductBySku createFromParcel(Parcel in) {
            return new ProductBySku(in);
        }

        @Override
        public ProductBySku[] newArray(int size) {
            return new ProductBySku[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getCny() {
        return cny;
    }

    public void setCny(String cny) {
        this.cny = cny;
    }

    public String getUsd() {
        return usd;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

}
