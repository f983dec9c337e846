package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * Plain data holder for one news item. Every field is public and also has a getter and setter, so
 * reads and writes may go through either path.
 */
public class NewsDetailViewModel {
    public String CateXName;

    public String CreateTime;

    public String ImageUrl;

    /**
     * The list is stored as given: no copy is made and null is allowed, so callers should check
     * before iterating.
     */
    public List<NewsDetailViewModel.NewsImagePartModel> Images;

    public String NewsNote;

    public String NewsSN;

    public String NewsTitle;

    /**
     * NewsType is a primitive int and reads as 0 when no value was set; the other fields read as
     * null.
     */
    public int NewsType;

    public String Source;

    public String Summary;

    public String getCateXName() {
        return this.CateXName;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public List<NewsDetailViewModel.NewsImagePartModel> getImages() {
        return this.Images;
    }

    public String getNewsNote() {
        return this.NewsNote;
    }

    public String getNewsSN() {
        return this.NewsSN;
    }

    public String getNewsTitle() {
        return this.NewsTitle;
    }

    public int getNewsType() {
        return this.NewsType;
    }

    public String getSource() {
        return this.Source;
    }

    public String getSummary() {
        return this.Summary;
    }

    public void setCateXName(String CateXName1) {
        this.CateXName = CateXName1;
    }

    public void setCreateTime(String CreateTime1) {
        this.CreateTime = CreateTime1;
    }

    public void setImageUrl(String ImageUrl1) {
        this.ImageUrl = ImageUrl1;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setImages(List<NewsDetailViewModel.NewsImagePartModel> Images1) {
        this.Images = Images1;
    }

    public void setNewsNote(String NewsNote1) {
        this.NewsNote = NewsNote1;
    }

    public void setNewsSN(String NewsSN1) {
        this.NewsSN = NewsSN1;
    }

    public void setNewsTitle(String NewsTitle1) {
        this.NewsTitle = NewsTitle1;
    }

    public void setNewsType(int NewsType1) {
        this.NewsType = NewsType1;
    }

    public void setSource(String Source1) {
        this.Source = Source1;
    }

    public void setSummary(String Summary1) {
        this.Summary = Summary1;
    }

    /**
     * Each image entry keeps a reference to the detail model it was built for; the reference is
     * transient, so only the four public fields are written out.
     */
    public static class NewsImagePartModel {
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
        public NewsImagePartModel(NewsDetailViewModel model) {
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
}
