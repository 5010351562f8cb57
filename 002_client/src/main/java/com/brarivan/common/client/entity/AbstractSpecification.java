package com.brarivan.common.client.entity;

import org.springframework.data.jpa.domain.Specification;

/**
 * T is the entity type the specification targets; U is the criteria object it is built from.
 */
public abstract class AbstractSpecification<T, U> {

  private static final String WILDCARD = "%";

  protected AbstractSpecification() {}

  /**
   * Builds a dynamic JPA specification based on the provided criteria.
   *
   * @param criteria The filtering criteria used to construct the specification.
   * @return A JPA Specification representing the query conditions.
   */
  public abstract Specification<T> getFiltersFromCriteria(U criteria);

  /**
   * Ensures a search term is wrapped with SQL wildcards for case-insensitive
   * searching.
   * 
   * @param searchTerm The search term to be formatted.
   * @return The properly formatted search term with wildcards.
   */
  protected String prepareSearchTerm(String searchTerm) {
    // A null searchTerm throws NullPointerException; "%" and "_" inside the term are not escaped
    // and still act as LIKE wildcards.
    return WILDCARD + searchTerm.toLowerCase() + WILDCARD;
  }
}
