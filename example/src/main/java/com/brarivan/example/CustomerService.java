/*
 * Counts customers matching a filter with the same specification as the list endpoint, so the
 * Content-Range total agrees with the listed rows.
 */
package com.brarivan.example;

import com.brarivan.common.client.service.CountableService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * Named customerService, the name PagedResponseAdvice looks up for @PagedResponse("Customer").
 */
@Service
@RequiredArgsConstructor
public class CustomerService implements CountableService {

    private final CustomerRepository repository;
    private final CustomerSpecification specification;

    @Override
    public long countEntities(Object example) {
        // Any other type throws ClassCastException; the list endpoint declares CustomerFilter as
        // its filterClass.
        return repository.count(specification.getFiltersFromCriteria((CustomerFilter) example));
    }
}
