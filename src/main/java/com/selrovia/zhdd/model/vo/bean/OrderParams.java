/*
 * Builds fixed cart parameters. Callers fill a Builder through chained with- calls and then call
 * build, which copies the three ints into a new OrderParams. Its private constructor and lack of
 * setters mean those values cannot be changed afterward through its methods.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 购物车参数
 */
public class OrderParams {

    private int goodsId;
    private int type;
    private int buySameOrderType;

    public int getBuySameOrderType() {
        return buySameOrderType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getType() {
        return type;
    }

    private OrderParams(Builder builder) {
        goodsId = builder.goodsId;
        type = builder.type;
        buySameOrderType = builder.buySameOrderType;
    }


    /**
     * Builder fields that are never set stay 0. For example, new Builder().withGoodsId(5).build()
     * yields goodsId 5, type 0 and buySameOrderType 0.
     */
    public static final class Builder {
        private int buySameOrderType;
        private int goodsId;
        private int type;

        public Builder() {
        }

        /**
         * Each call makes a new instance from the builder's current values, so later with- calls
         * do not change objects already built.
         */
        public OrderParams build() {
            return new OrderParams(this);
        }

        public Builder withBuySameOrderType(int val) {
            buySameOrderType = val;
            return this;
        }

        public Builder withGoodsId(int val) {
            goodsId = val;
            return this;
        }

        public Builder withType(int val) {
            type = val;
            return this;
        }
    }
}
