package com.renvovia.solor.viewmodel;

/**
 * The owner reference is transient and is fixed when the record is built. The only data carried
 * are Note and TrueName.
 */
public class PlannerDetailViewModel$PlannerDetailPartModel {
    public String Note;

    public String TrueName;

    // owning model; kept out of serialization
    final transient PlannerDetailViewModel owner;

    /**
     * This is the only constructor, so every record needs an owner argument.
     */
    public PlannerDetailViewModel$PlannerDetailPartModel(PlannerDetailViewModel model) {
        this.owner = model;
    }

    public String getNote() {
        return this.Note;
    }

    public String getTrueName() {
        return this.TrueName;
    }

    public void setNote(String Note1) {
        this.Note = Note1;
    }

    public void setTrueName(String TrueName1) {
        this.TrueName = TrueName1;
    }
}
