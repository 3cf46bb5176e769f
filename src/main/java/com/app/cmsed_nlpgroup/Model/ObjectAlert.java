/*
 * Gson binds the JSON "Noticboard" array into a list of entries, each carrying an Id, Date and
 * Description, all as text.
 */
package com.app.cmsed_nlpgroup.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjectAlert {
    @SerializedName("Noticboard")
    public ArrayList<Ledger_Value> item = new ArrayList<>();

    /**
     * Fields are package-private, so code outside this package reads them only through the
     * getters.
     */
    public static class Ledger_Value {
        @SerializedName("Id")
        String Id;

        @SerializedName("Date")
        String Date;

        @SerializedName("Description")
        String Description;

        public String getDate() {
            return Date;
        }

        public String getId() {
            return Id;
        }

        public String getDescription() {
            return Description;
        }
    }
}
