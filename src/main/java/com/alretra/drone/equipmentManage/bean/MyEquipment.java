package com.alretra.drone.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户的设备：sn、sku、所属账号 email（空为未关联）、挂失 losted、商品、绑定遥控器、换新订单；isSelect 为当前连接的飞机
 */
public class MyEquipment implements Parcelable {
    private String serial_number;
    private String sku;
    private String name;
    private String email;
    private String url;
    private int losted;
    private ProductBySku product;
    private DeviceRemote remote;
    private OrderBean order;
    private boolean isSelect;
    private boolean isAdd;

    public MyEquipment() {
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLosted() {
        return losted;
    }

    public void setLosted(int losted) {
        this.losted = losted;
    }

    public ProductBySku getProduct() {
        return product;
    }

    public void setProduct(ProductBySku product) {
        this.product = product;
    }

    public DeviceRemote getRemote() {
        return remote;
    }

    public void setRemote(DeviceRemote remote) {
        this.remote = remote;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    protected MyEquipment(Parcel in) {
        serial_number = in.readString();
        sku = in.readString();
        name = in.readString();
        email = in.readString();
        url = in.readString();
        losted = in.readInt();
        product = in.readParcelable(ProductBySku.class.getClassLoader());
        remote = in.readParcelable(DeviceRemote.class.getClassLoader());
        order = in.readParcelable(OrderBean.class.getClassLoader());
        isSelect = in.readByte() != 0;
        isAdd = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serial_number);
        dest.writeString(sku);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(url);
        dest.writeInt(losted);
        dest.writeParcelable(product, flags);
        dest.writeParcelable(remote, flags);
        dest.writeParcelable(order, flags);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isAdd ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyEquipment> CREATOR = new Creator<MyEquipment>() {
        @Override
        public MyEquipment createFromParcel(Parcel in) {
            return new MyEquipment(in);
        }

        @Override
        public MyEquipment[] newArray(int size) {
            return new MyEquipment[size];
        }
    };
}
