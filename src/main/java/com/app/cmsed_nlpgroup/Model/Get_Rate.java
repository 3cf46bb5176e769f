/*
 * Gson binds a JSON object's "rows" array into a list of Rate_Value rows, each holding symbol,
 * LTP, AskStatus, Bid, Ask, High and Low as text. Callers read the rows through getItem() and each
 * row's values through its getters.
 */
package com.app.cmsed_nlpgroup.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Get_Rate{
    /**
     * Starts as an empty list, so when the JSON has no "rows" key, Gson builds this object with
     * its no-argument constructor and getItem() returns an empty list rather than null.
     */
    @SerializedName("rows")
    public ArrayList<Rate_Value> item = new ArrayList<>();

    public class Rate_Value{

        /**
         * All values are kept as Strings, so numeric figures stay unparsed and callers must
         * convert them before doing any arithmetic.
         */
        @SerializedName("symbol")
        public String Symbol;
        @SerializedName("LTP")
        public String LTP;
        @SerializedName("AskStatus")
        public String AskStatus;
        @SerializedName("Bid")
        public String Bid;
        @SerializedName("Ask")
        public String Ask;
        @SerializedName("High")
        public String High;
        @SerializedName("Low")
        public String Low;

        public String getSymbol() {
            return Symbol;
        }

        public String getLTP() {
            return LTP;
        }

        public String getAskStatus() {
            return AskStatus;
        }

        public String getAsk() {
            return Ask;
        }

        public String getBid() {
            return Bid;
        }

        public String getHigh() {
            return High;
        }

        public String getLow() {
            return Low;
        }
    }

    public ArrayList<Rate_Value> getItem() {
        return item;
    }

    /**
     * Replaces the list reference itself; later getItem() calls return the list passed in here.
     */
    public void setItem(ArrayList<Rate_Value> item) {
        this.item = item;
    }
}
