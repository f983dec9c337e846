package com.renvovia.solor.viewmodel;

/**
 * Combines a person record with a planner record. The person part reuses the PersonDetailViewModel
 * type, so its owner field points at that model type, not at this one.
 */
public class PlannerDetailViewModel {
    public PersonDetailViewModel$PersonDetailPartModel Person;

    public PlannerDetailViewModel$PlannerDetailPartModel Planner;

    public PersonDetailViewModel$PersonDetailPartModel getPerson() {
        return this.Person;
    }

    public PlannerDetailViewModel$PlannerDetailPartModel getPlanner() {
        return this.Planner;
    }

    public void setPerson(PersonDetailViewModel$PersonDetailPartModel Person1) {
        this.Person = Person1;
    }

    public void setPlanner(PlannerDetailViewModel$PlannerDetailPartModel Planner1) {
        this.Planner = Planner1;
    }

}
