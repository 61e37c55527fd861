package com.alretra.drone.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 按 sku 查到的商品（换新服务）：名称与人民币/美元价格
 */
public class ProductBySku implements Parcelable {
    private String sku;
    private String name;
    private String cny;
    private String usd;

    public ProductBySku() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    protected ProductBySku(Parcel in) {
        sku = in.readString();
        name = in.readString();
        cny = in.readString();
        usd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(name);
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
}
