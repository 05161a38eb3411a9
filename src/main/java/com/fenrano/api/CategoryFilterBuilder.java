package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;

import org.junit.internal.Classes;
import org.junit.runner.FilterFactory;
import org.junit.runner.FilterFactoryParams;
import org.junit.runner.manipulation.Filter;

/**
 * Stands in for JUnit's package-private CategoryFilterFactory: turns the comma-separated category
 * class names of a filter argument into the classes a subclass builds its filter from.
 */
public abstract class CategoryFilterBuilder implements FilterFactory {
    @Override
    public Filter createFilter(FilterFactoryParams params) throws FilterNotCreatedException {
        try {
            return createRunner(parseCategories(params.getArgs()));
        } catch (ClassNotFoundException e) {
            throw new FilterNotCreatedException(e);
        }
    }

    public abstract Filter createRunner(List<Class<?>> categories);

    private List<Class<?>> parseCategories(String categories) throws ClassNotFoundException {
        List<Class<?>> categoryClasses = new ArrayList<Class<?>>();
        for (String category : categories.split(",")) {
            categoryClasses.add(Classes.getClass(category.trim()));
        }
        return categoryClasses;
    }
}
