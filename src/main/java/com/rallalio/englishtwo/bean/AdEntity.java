/*
 * Plain holder with public fields for an ad's type code, URL and image.
 */
package com.rallalio.englishtwo.bean;

public class AdEntity {
    public int  type;
    public String url;
    public String image;
}
