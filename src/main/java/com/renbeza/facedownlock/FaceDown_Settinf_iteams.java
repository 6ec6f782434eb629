package com.renbeza.facedownlock;

/**
 * One row of the face-down settings list: a title and a line of description.
 */
public class FaceDown_Settinf_iteams {
    private String title, genre;

    public FaceDown_Settinf_iteams(String title, String genre) {
        this.title = title;
        this.genre = genre;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }
}
