/*
 * Parcelable record of one device, with nested remote, product and order records. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: five strings, losted as
 * an int, the two flags as one byte each, then the three nested Parcelables. equals and hashCode
 * look only at serial_number, so list lookups and removals match devices by SN whatever their
 * other fields hold.
 */
package com.alretra.drone.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账号下的一台设备：型号、SN、绑定邮箱、是否丢失，及其遥控器、无忧换商品与订单；列表中按 SN 判断是否同一台
 */
public class MyEquipment implements Parcelable {
    private String name;
    private String sku;
    private String serial_number;
    private String email;
    private String url;
    private int losted;
    /**
     * Drives the connection mark in EquipmentListAdapter. It is parceled, so the flag travels with
     * the object to other screens.
     */
    private boolean isSelect;
    private boolean isAdd;
    private DeviceRemote remote;
    private ProductBySku product;
    private OrderBean order;

    public MyEquipment() {
    }

    protected MyEquipment(Parcel in) {
        name = in.readString();
        sku = in.readString();
        serial_number = in.readString();
        email = in.readString();
        url = in.readString();
        losted = in.readInt();
        // Booleans travel as one byte each: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        isSelect = in.readByte() != 0;
        isAdd = in.readByte() != 0;
        // Each nested object is read with its own class loader. A null written by writeParcelable
        // reads back as null, so missing remote, product or order records survive the trip.
        remote = in.readParcelable(DeviceRemote.class.getClassLoader());
        product = in.readParcelable(ProductBySku.class.getClassLoader());
        order = in.readParcelable(OrderBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sku);
        dest.writeString(serial_number);
        dest.writeString(email);
        dest.writeString(url);
        dest.writeInt(losted);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isAdd ? 1 : 0));
        // Nested objects are written last and in the order remote, product, order, matching the
        // reads in the parcel constructor.
        dest.writeParcelable(remote, flags);
        dest.writeParcelable(product, flags);
        dest.writeParcelable(order, flags);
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

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        this.isAdd = add;
    }

    public DeviceRemote getRemote() {
        return remote;
    }

    public void setRemote(DeviceRemote remote) {
        this.remote = remote;
    }

    public ProductBySku getProduct() {
        return product;
    }

    public void setProduct(ProductBySku product) {
        this.product = product;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object o) {
        // Two devices with the same non-null SN are equal even when their name, sku or flags
        // differ. Objects of other types are never equal.
        return o instanceof MyEquipment && serial_number != null && serial_number.equals(((MyEquipment) o).serial_number);
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal SNs give equal hashes. A null SN hashes to 0.
        return serial_number == null ? 0 : serial_number.hashCode();
    }
}
