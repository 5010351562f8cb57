/*
 * REST endpoints under /customers to read one customer, create one and list them page by page.
 * Failures become library exceptions whose handlers write the error body. The list uses the same
 * CustomerSpecification that CustomerService counts with, and takes its page and sort from the
 * request through PagedResponseAdvice.
 */
package com.brarivan.example;

import com.brarivan.common.client.annotation.PagedResponse;
import com.brarivan.common.client.configuration.PagedResponseAdvice;
import com.brarivan.common.client.exception.ResourceNotFoundException;
import com.brarivan.common.client.exception.ValidationException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.validation.Valid;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.WebRequest;

@RestController
@RequestMapping("/customers")
@RequiredArgsConstructor
public class CustomerController {

    private final CustomerRepository repository;
    private final CustomerSpecification specification;
    private final ObjectMapper objectMapper;

    @GetMapping("/{id}")
    public Customer get(@PathVariable Long id) {
        // An unknown id throws ResourceNotFoundException, answered as 404 with SMY_ERR_GEN_F0005.
        return repository.findById(id).orElseThrow(() -> new ResourceNotFoundException("Client introuvable : " + id));
    }

    @PostMapping
    public Customer create(@Valid @RequestBody Customer customer, BindingResult result) {
        // Because a BindingResult parameter follows the @Valid body, Spring passes the errors here
        // instead of throwing, so this check is what turns a bad phone into a 400
        // ValidationException.
        if (result.hasErrors()) {
            throw new ValidationException("Client invalide", result);
        }
        return repository.save(customer);
    }

    /**
     * PagedResponseAdvice reads the same filter and adds the Content-Range header.
     */
    @GetMapping
    @PagedResponse(value = "Customer", filterClass = CustomerFilter.class)
    public List<Customer> list(@RequestParam(required = false) String filter, WebRequest webRequest) throws JsonProcessingException {
        // No filter gives an empty CustomerFilter, whose null name matches every row; a filter
        // that isn't JSON makes readValue throw JsonProcessingException.
        CustomerFilter criteria = filter == null ? new CustomerFilter() : objectMapper.readValue(filter, CustomerFilter.class);
        return repository.findAll(specification.getFiltersFromCriteria(criteria), PagedResponseAdvice.constructPageable(webRequest)).getContent();
    }
}
