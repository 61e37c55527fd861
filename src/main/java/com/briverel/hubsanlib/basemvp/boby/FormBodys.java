/*
 * Thin builder over OkHttp's FormBody.Builder that accepts any value type. For example, add("n",
 * 3) sends 3 and add("ok", true) sends true.
 */
package com.briverel.hubsanlib.basemvp.boby;

import okhttp3.FormBody;

/**
 * 表单请求体：值为 null 时按空串提交，其余按 String.valueOf
 */
public class FormBodys {

    public static class Builder {
        private final FormBody.Builder builder = new FormBody.Builder();

        public Builder add(String name, Object value) {
            builder.add(name, value == null ? "" : String.valueOf(value));
            return this;
        }

        public FormBody build() {
            return builder.build();
        }
    }
}
