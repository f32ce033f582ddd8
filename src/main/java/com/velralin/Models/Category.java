package com.velralin.Models;

/**
 * Plain holder for one row of the CategoryDescription table.
 */
public class Category {
    private int id;
    private String category;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
