package com.alretra.drone.equipmentManage.bean;

/**
 * 一条异常（炸机）记录：操作账号、时间、描述；status 为飞行记录是否已提交
 */
public class AbnormalBean {
    private String email;
    private String addtime;
    private String description;
    private Boolean status = false;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
