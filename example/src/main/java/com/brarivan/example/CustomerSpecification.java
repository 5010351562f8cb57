/*
 * Builds the customer predicate from a CustomerFilter: no name gives an always-true conjunction,
 * otherwise a LIKE on the lowercased name, so dup matches Dupont.
 */
package com.brarivan.example;

import com.brarivan.common.client.entity.AbstractSpecification;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;

@Component
public class CustomerSpecification extends AbstractSpecification<Customer, CustomerFilter> {

    @Override
    public Specification<Customer> getFiltersFromCriteria(CustomerFilter criteria) {
        return (root, query, builder) -> criteria.getName() == null
                ? builder.conjunction()
                : builder.like(builder.lower(root.get("name")), prepareSearchTerm(criteria.getName()));
    }
}
