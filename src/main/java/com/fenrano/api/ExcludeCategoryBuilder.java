/*
 * Builds a JUnit category filter that leaves out tests belonging to the given categories and keeps
 * all others.
 */
package com.fenrano.api;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.experimental.categories.Categories;
import org.junit.runner.manipulation.Filter;

public final class ExcludeCategoryBuilder extends CategoryFilterBuilder {
    @Override
    public Filter createRunner(List<Class<?>> categories) {
        return new ExcludeCategoryFilter(categories);
    }

    public static class ExcludeCategoryFilter extends Categories.CategoryFilter {
        public ExcludeCategoryFilter(List<Class<?>> categories) {
            // Copying into a HashSet drops duplicate categories.
            this(new HashSet(categories));
        }

        public ExcludeCategoryFilter(Set<Class<?>> categories) {
            // No inclusion set is given, so nothing has to be included, and the last flag excludes
            // a test that matches any one of the listed categories.
            super(true, null, true, categories);
        }

        @Override
        public String describe() {
            return "excludes " + super.describe();
        }
    }
}
