/*
 * Before advised controller handlers run, adds a Content-Range header for handlers marked with
 * PagedResponse, and offers static helpers that turn sort and range query parameters into a Spring
 * Data Pageable. For the header, addHeaders reads the filter JSON and range values, finds the
 * matched handler, and looks up a CountableService bean named after the annotation's value. It
 * then parses the filter into the annotation's filterClass, counts matching entities and formats
 * the header. parseParameters is shared by the header path and constructPageable, so both read
 * range values the same way.
 */
package com.brarivan.common.client.configuration;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brarivan.common.client.annotation.PagedResponse;
import com.brarivan.common.client.exception.BadRequestException;
import com.brarivan.common.client.service.CountableService;

import jakarta.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerMapping;

@RestControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class PagedResponseAdvice {

    private static final Logger log = LoggerFactory.getLogger(PagedResponseAdvice.class);
    @Autowired
    private ApplicationContext applicationContext;

    private final ObjectMapper objectMapper;

    /**
     * Falls back to a default-configured ObjectMapper when no mapper is supplied.
     */
    public PagedResponseAdvice() {
        this(new ObjectMapper());
    }

    public PagedResponseAdvice(final ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Runs as a model-attribute method before each advised handler. The range values are parsed
     * before any check, so a non-numeric range throws IllegalArgumentException even for handlers
     * without PagedResponse. Without the annotation or with an empty filter parameter, the
     * response is left unchanged.
     */
    @ModelAttribute
    public void addHeaders(HttpServletResponse response, WebRequest webRequest) {

        String filterJson = webRequest.getParameter("filter");
        List<Integer> rangeParams = parseParameters(webRequest.getParameterValues("range"), Integer.class);

        // The attribute can be absent, for example when no handler method matched, so the null
        // check guards the cast result.
        HandlerMethod handlerMethod = (HandlerMethod) webRequest.getAttribute(HandlerMapping.BEST_MATCHING_HANDLER_ATTRIBUTE, WebRequest.SCOPE_REQUEST);
        if (handlerMethod != null) {
            PagedResponse pagedResponse = handlerMethod.getMethodAnnotation(PagedResponse.class);
            if (pagedResponse != null && !StringUtils.isEmpty(filterJson)) {
                String serviceName = getServiceName(pagedResponse.value());
                CountableService service = (CountableService) applicationContext.getBean(serviceName);

                Object filterObject = convertJsonToFilter(filterJson, pagedResponse.filterClass());

                long totalEntities = service.countEntities(filterObject);

                String contentRange = calculateContentRange(rangeParams, totalEntities);
                response.addHeader("Content-Range", contentRange);
            }
        }
    }

    /**
     * Builds a bean name by lower-casing the first character and appending "Service", e.g.
     * "OrderItem" becomes "orderItemService".
     */
    private String getServiceName(String entityName) {
        return Character.toLowerCase(entityName.charAt(0)) + entityName.substring(1) + "Service";
    }

    /**
     * Maps any JSON parsing or binding failure to BadRequestException, so a malformed filter fails
     * the request rather than producing a count.
     */
    private <T> T convertJsonToFilter(String json, Class<T> filterClass) {
        try {
            return objectMapper.readValue(json, filterClass);
        } catch (JsonProcessingException e) {
            log.error("Error processing filter JSON", e);
            throw new BadRequestException("Invalid filter format", e);
        }
    }

    /**
     * A null array yields an empty list and null entries are skipped. Only String and Integer
     * targets are supported. A value like "abc" for Integer raises IllegalArgumentException
     * wrapping the NumberFormatException.
     */
    private static <T> List<T> parseParameters(String[] paramValues, Class<T> targetType) {
        List<T> params = new ArrayList<>();
        if (paramValues != null) {
            for (String paramValue : paramValues) {
                if (paramValue != null) {
                    try {
                        T convertedValue;
                        switch (targetType.getSimpleName()) {
                            case "String" -> convertedValue = targetType.cast(paramValue);
                            case "Integer" -> convertedValue = targetType.cast(Integer.valueOf(paramValue));
                            default -> throw new IllegalArgumentException("Type non pris en charge : " + targetType.getSimpleName());
                        }
                        params.add(convertedValue);
                    } catch (NumberFormatException e) {
                        log.error("Valeur non valide pour le type " + targetType.getSimpleName() + ": " + paramValue);
                        throw new IllegalArgumentException("Valeur non valide pour le type " + targetType.getSimpleName() + ": " + paramValue, e);
                    }
                }
            }
        }
        return params;
    }

    private String calculateContentRange(List<Integer> range, long totalResults) {
        if (range != null && range.size() == 2) {
            int start = range.get(0);
            int end = range.get(1);
            return start + "-" + end + "/" + totalResults;
        } else {
            return totalResults == 0 ? "*/0" : "0-" + (totalResults - 1) + "/" + totalResults;
        }
    }

    public static Pageable constructPageable(WebRequest webRequest) {
        String sortParams = webRequest.getParameter("sort");
        List<Integer> rangeParams = parseParameters(webRequest.getParameterValues("range"), Integer.class);
        Sort sort = parseSort(sortParams);
        return parseRange(rangeParams, sort);
    }

    public static Pageable constructPageable(String sortParams, List<Integer> rangeParams) {
        Sort sort = parseSort(sortParams);
        return parseRange(rangeParams, sort);
    }

    /**
     * Expects "field,direction", e.g. "name,desc" sorts descending by name. A null value or any
     * other part count gives unsorted. An unknown direction makes Sort.Direction.fromString throw
     * IllegalArgumentException.
     */
    private static Sort parseSort(String sortParam) {
        if (sortParam != null) {
            String[] sortParts = sortParam.split(",");
            if (sortParts.length == 2) {
                String sortField = sortParts[0];
                Sort.Direction direction = Sort.Direction.fromString(sortParts[1].toUpperCase());
                return Sort.by(direction, sortField);
            }
        }
        return Sort.unsorted();
    }

    /**
     * Defaults to page 0 with 25 items when the range does not have exactly two values.
     */
    private static Pageable parseRange(List<Integer> rangeParams, Sort sort) {
        int page = 0;
        int size = 25;

        if (rangeParams != null && rangeParams.size() == 2) {
            int start = rangeParams.get(0);
            int end = rangeParams.get(1);
            // the range is inclusive: [start, end]
            size = end - start + 1;
            // Integer division maps the start to a page index: [50,74] gives size 25 and page 2.
            // [5,14] gives size 10 and page 0, which covers items 0 to 9. When end is less than
            // start, size drops below one and PageRequest.of rejects it with
            // IllegalArgumentException.
            page = size > 0 ? start / size : 0;
        }

        return PageRequest.of(page, size, sort);
    }
}
