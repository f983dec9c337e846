/*
 * Pairs a person record with planner details: Person reuses
 * PersonDetailViewModel.PersonDetailPartModel, and Planner holds a note and a true name. Because
 * the person part's constructor takes a PersonDetailViewModel and not this class, building this
 * view needs that other wrapper, or null, as the person part's owner.
 */
package com.renvovia.solor.viewmodel;

public class PlannerDetailViewModel {
    public PersonDetailViewModel.PersonDetailPartModel Person;

    public PlannerDetailViewModel.PlannerDetailPartModel Planner;

    public PersonDetailViewModel.PersonDetailPartModel getPerson() {
        return this.Person;
    }

    public PlannerDetailViewModel.PlannerDetailPartModel getPlanner() {
        return this.Planner;
    }

    public void setPerson(PersonDetailViewModel.PersonDetailPartModel person) {
        this.Person = person;
    }

    public void setPlanner(PlannerDetailViewModel.PlannerDetailPartModel planner) {
        this.Planner = planner;
    }

    public static class PlannerDetailPartModel {
        public String Note;

        public String TrueName;

        // owning model; kept out of serialization
        final transient PlannerDetailViewModel owner;

        /**
         * The planner part only records this owner; setPlanner must still be called to make it
         * reachable through getPlanner.
         */
        public PlannerDetailPartModel(PlannerDetailViewModel model) {
            this.owner = model;
        }

        public String getNote() {
            return this.Note;
        }

        public String getTrueName() {
            return this.TrueName;
        }

        public void setNote(String note) {
            this.Note = note;
        }

        public void setTrueName(String trueName) {
            this.TrueName = trueName;
        }
    }
}
