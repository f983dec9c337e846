package com.renvovia.solor.viewmodel;

/**
 * Wrapper holding a single person record; Person may be null.
 */
public class PersonDetailViewModel {
	public PersonDetailViewModel$PersonDetailPartModel Person;

	public PersonDetailViewModel$PersonDetailPartModel getPerson() {
		return this.Person;
	}

	public void setPerson(PersonDetailViewModel$PersonDetailPartModel Person1) {
		this.Person = Person1;
	}

}
