/*
 * Parcelable order record passed between screens, made of eleven strings and two ints. The parcel
 * constructor reads in the same sequence that writeToParcel writes: orderid, pay_status,
 * flight_log, then price, sku, currency and payUrl, then the six contact and address strings.
 * Reordering one side alone would put values into the wrong fields. The accessors read and write
 * fields directly, with no checks.
 */
package com.alretra.drone.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 无忧换（换新服务）订单：订单号、支付状态、价格、币种、支付地址和收货信息
 */
public class OrderBean implements Parcelable {
    private String orderid;
    /**
     * Kept as the int the server sends. It is 0 when an order comes from the empty constructor and
     * no setter has run.
     */
    private int pay_status;
    /**
     * Also an int and parceled with writeInt right after pay_status. Swapping the two writes
     * without swapping the reads would exchange their values.
     */
    private int flight_log;
    /**
     * Kept as text, so the price reaches the screen exactly as received, with no number parsing or
     * rounding.
     */
    private String product_price;
    private String product_sku;
    private String currency_type;
    /**
     * Stored and parceled like the other strings. Nothing in this class checks its form.
     */
    private String payUrl;
    private String email_address;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String address;

    /**
     * Strings stay null and ints 0 until set, e.g. a fresh order parcels with pay_status 0 and
     * every string null.
     */
    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        orderid = in.readString();
        pay_status = in.readInt();
        flight_log = in.readInt();
        product_price = in.readString();
        product_sku = in.readString();
        currency_type = in.readString();
        payUrl = in.readString();
        email_address = in.readString();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        // The last read, matching the last write of address in writeToParcel.
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderid);
        dest.writeInt(pay_status);
        dest.writeInt(flight_log);
        dest.writeString(product_price);
        dest.writeString(product_sku);
        dest.writeString(currency_type);
        dest.writeString(payUrl);
        dest.writeString(email_address);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getFlight_log() {
        return flight_log;
    }

    public void setFlight_log(int flight_log) {
        this.flight_log = flight_log;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
