/*
 * Holds one brochure's ID, name and image URL as plain strings filled through setters; only the
 * name and the URL have getters.
 */
package com.app.cmsed_nlpgroup.Model;

public class ModelBrochures {
    String itemid;
    String itemname;
    String imgurl;

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
