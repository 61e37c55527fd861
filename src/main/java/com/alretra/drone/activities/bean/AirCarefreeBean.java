package com.alretra.drone.activities.bean;

/**
 * 体验机的换新服务与尾款：价格、尾款、币种、体验订单
 */
public class AirCarefreeBean {
    private String carefree_price;
    private String balance;
    private String currency_type;
    private TryOrderBean droneTry;

    public String getCarefree_price() {
        return carefree_price;
    }

    public void setCarefree_price(String carefree_price) {
        this.carefree_price = carefree_price;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public TryOrderBean getDroneTry() {
        return droneTry;
    }

    public void setDroneTry(TryOrderBean droneTry) {
        this.droneTry = droneTry;
    }

}
