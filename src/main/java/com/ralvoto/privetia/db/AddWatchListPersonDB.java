/*
 * Keeps a local watch list of people through one static handle, which initPersonDB must set up
 * before any other method runs. Each row holds a person_id, a name and a profile image value.
 * Adding, deleting and the lookup are keyed by person_id. getPersonData turns every stored row
 * into a PersonDB.
 */
package com.ralvoto.privetia.db;

import android.content.Context;
import android.database.Cursor;

import j.a.a_2;
import j.a.b_2;

import java.util.ArrayList;

public class AddWatchListPersonDB {

    public static b_2 personEasyDB;

    public static void initPersonDB(Context context){
        personEasyDB = b_2.a(context, "PERSON LIST DB");
        personEasyDB.b("PERSON LIST TABLE");
        // person_id comes first, so getPersonData finds it at cursor position 1, name at 2 and
        // profile_image at 3.
        personEasyDB.e.add(new a_2("person_id", "text", "unique"));
        personEasyDB.e.add(new a_2("name", "text", "not null"));
        personEasyDB.e.add(new a_2("profile_image", "text", "not null"));
        personEasyDB.e();
    }

    public static boolean addPersonData(String person_id,String name,String profileImage){
        personEasyDB.a("person_id", person_id);
        personEasyDB.a("name", name);
        personEasyDB.a("profile_image", profileImage);

        if(personEasyDB.c())
            return true;
        else return false;
    }

    /**
     * True is returned whatever the a(1, person_id) call does.
     */
    public static boolean deletePersonData(String person_id){
        personEasyDB.a(1, person_id);
        return true;
    }

    /**
     * An empty table yields an empty list. Position 0 is never read.
     */
    public static ArrayList<PersonDB> getPersonData(){
        ArrayList<PersonDB> movies = new ArrayList<>();
        PersonDB movieTvDB;
        Cursor cursor = personEasyDB.f();
        while (cursor.moveToNext()) {
            String person_id = cursor.getString(1);
            String name = cursor.getString(2);
            String profileImage = cursor.getString(3);
            movieTvDB = new PersonDB(person_id, name, profileImage);
            movies.add(movieTvDB);
        }
        cursor.close();
        return movies;
    }

    /**
     * A null cursor counts as not listed. Otherwise any row counts as listed, and the cursor is
     * closed before the answer is returned.
     */
    public static boolean isPersonWatchListed(String person_id){
        Cursor cursor = personEasyDB.a(1, person_id, 1);
        boolean listed = cursor != null && cursor.getCount() > 0;
        if(cursor != null)
            cursor.close();
        if(listed){
            return true;
        }
        else {
            return false;
        }

    }
}
