/*
 * Holds one watch-listed person as getPersonData reads it back: an id, a name and a profile image
 * value, all strings. The fields are public and also have setters, so any holder can change them
 * after construction.
 */
package com.ralvoto.privetia.db;

public class PersonDB {

    public String person_id, name, profile_image;

    public PersonDB(String person_id, String name, String profile_image) {
        this.person_id = person_id;
        this.name = name;
        this.profile_image = profile_image;
    }

    public String getName() {
        return name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }
}
