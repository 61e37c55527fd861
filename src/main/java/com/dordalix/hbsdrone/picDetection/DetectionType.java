/*
 * Immutable result of starting a tracker: a success flag, an error code and an object type.
 * PicDetectionV2 gives true with code 0 on success, and false with code 1 when the frame or box is
 * unusable, with type 0 both times.
 */
package com.dordalix.hbsdrone.picDetection;

/**
 * 跟踪初始化结果：是否初始化成功、错误码、目标类型
 */
public class DetectionType {
    private final boolean has_initialized;
    private final int error_code;
    private final int obj_type;

    public DetectionType(boolean has_initialized, int error_code, int obj_type) {
        this.has_initialized = has_initialized;
        this.error_code = error_code;
        this.obj_type = obj_type;
    }

    public boolean isHas_initialized() {
        return has_initialized;
    }

    public int getError_code() {
        return error_code;
    }

    public int getObj_type() {
        return obj_type;
    }

    @Override
    public String toString() {
        return "DetectionType{has_initialized=" + has_initialized + ", error_code=" + error_code + ", obj_type=" + obj_type + "}";
    }
}
