package com.mivino.IntruderSelfe;

/**
 * One row of the intruder settings list: a title and a line of description.
 */
public class Movie {
    private String title, genre;

    public Movie(String title, String genre) {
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
