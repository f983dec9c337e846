package com.renvovia.solor.viewmodel;

/**
 * Each image entry keeps a reference to the detail model it was built for; the reference is
 * transient, so only the four public fields are written out.
 */
public class NewsDetailViewModel$NewsImagePartModel {
    public String CreateTime;

    public String ImageSN;

    public String ImageUrl;

    public String Note;

    // owning model; kept out of serialization
    final transient NewsDetailViewModel owner;

    /**
     * There is no no-argument constructor, so anything that creates entries reflectively must cope
     * without one or pass the owner itself.
     */
    public NewsDetailViewModel$NewsImagePartModel(NewsDetailViewModel model) {
        this.owner = model;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public String getImageSN() {
        return this.ImageSN;
    }

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public String getNote() {
        return this.Note;
    }

    public void setCreateTime(String CreateTime1) {
        this.CreateTime = CreateTime1;
    }

    public void setImageSN(String ImageSN1) {
        this.ImageSN = ImageSN1;
    }

    public void setImageUrl(String ImageUrl1) {
        this.ImageUrl = ImageUrl1;
    }

    public void setNote(String Note1) {
        this.Note = Note1;
    }
}
