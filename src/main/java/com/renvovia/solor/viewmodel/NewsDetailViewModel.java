/*
 * Holds one news item's detail as plain values: text fields, a creation time, a main image URL, an
 * int type and a list of NewsImagePartModel entries. Each field is public and also reached through
 * a getter and setter that read or write it directly, with no checks or copies. Each image part
 * takes its owning NewsDetailViewModel in its constructor, so the parent model exists before its
 * image entries are built and then handed over with setImages.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

public class NewsDetailViewModel {
    public String CateXName;

    public String CreateTime;

    public String ImageUrl;

    /**
     * Left null until set, so a fresh instance returns null from getImages rather than an empty
     * list.
     */
    public List<NewsDetailViewModel.NewsImagePartModel> Images;

    public String NewsNote;

    public String NewsSN;

    public String NewsTitle;

    /**
     * An int with no range check; a model that never had setNewsType called reads 0.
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

    /**
     * Returns the stored list itself, so an entry added through the result also shows up in this
     * model.
     */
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

    public void setCateXName(String cateXName) {
        this.CateXName = cateXName;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public void setImages(List<NewsDetailViewModel.NewsImagePartModel> images) {
        this.Images = images;
    }

    public void setNewsNote(String newsNote) {
        this.NewsNote = newsNote;
    }

    public void setNewsSN(String newsSN) {
        this.NewsSN = newsSN;
    }

    public void setNewsTitle(String newsTitle) {
        this.NewsTitle = newsTitle;
    }

    public void setNewsType(int newsType) {
        this.NewsType = newsType;
    }

    public void setSource(String source) {
        this.Source = source;
    }

    public void setSummary(String summary) {
        this.Summary = summary;
    }

    /**
     * Its only constructor needs the parent model, so there is no no-argument way to create an
     * entry; null is accepted because nothing checks the argument.
     */
    public static class NewsImagePartModel {
        public String CreateTime;

        public String ImageSN;

        public String ImageUrl;

        public String Note;

        // owning model; kept out of serialization
        final transient NewsDetailViewModel owner;

        /**
         * The owner field is final, so an entry stays tied to the model given here and no method
         * can move it to another.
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

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public void setImageSN(String imageSN) {
            this.ImageSN = imageSN;
        }

        public void setImageUrl(String imageUrl) {
            this.ImageUrl = imageUrl;
        }

        public void setNote(String note) {
            this.Note = note;
        }
    }
}
