/*
 * Base for building a JPA Specification on T from a criteria object U.
 */
package com.brarivan.common.client.entity;

import org.springframework.data.jpa.domain.Specification;

public abstract class AbstractSpecification<T, U> {
    private static final String WILDCARD = "%";

    public abstract Specification<T> getFiltersFromCriteria(U criteria);
    /**
     * Turns "Ab" into "%ab%". A null term throws.
     */
    protected String prepareSearchTerm(String searchTerm) {
        return WILDCARD + searchTerm.toLowerCase() + WILDCARD;
    }

}
