package com.brarivan.common.client.service;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class CommonUtil {

    /**
     * Range end by default,
     * when the paging parameter is not given.
     * (<i>Example</i> - [0,9])
     */
    private final int DEFAULT_MAX_RANGE = 9;

    /**
     * Range start by default,
     * when the paging parameter is not given.
     * (<i>Example</i> - [0,9])
     */
    private final int DEFAULT_MIN_RANGE = 0;

    /**
     * Unique generator
     */
    public UUID generateUUID() {
        return UUID.randomUUID();
    }

    /**
     * Get a Page specification according to the transmitted paging options
     *
     *
     * @param rangeString Paging parameter (<i>Example</i> - [0,9])
     * @param sort Sort parameter (<i>Example</i> - [\"id\",\"ASC\"])
     * @param defaultSortField Default sort field
     *
     * @return Pageable object with paging and sort options
     */
    public Pageable getPageable(final String rangeString, final String sort,
                                final String defaultSortField) {
        //Paging parameters
        final List<Integer> range = convertRangeStringToList(rangeString);
        // Start divided by size gives a zero-based page, e.g. [20,29] gives size 10 and page 2. A
        // start that is not a multiple of the size is rounded down, so [5,14] reads page 0.
        final int pageNumber = range.get(0) / (range.get(1) - range.get(0) + 1);
        final int pageSize = range.get(1) - range.get(0) + 1;

        //Sorting parameters
        String property = defaultSortField;
        Sort.Direction direction = Sort.Direction.ASC;
        String sortFirst = defaultSortField + ",ASC";
        //Strip quotes and brackets, and map "id" to the default sort field
        if (sort != null && sort.contains(",")) {
            // Quotes and brackets are dropped, e.g. ["id","DESC"] becomes id,DESC.
            sortFirst = sort.replaceAll("\"", "").replaceAll("\\[", "");
            sortFirst = sortFirst.replaceAll("]", "");
            // Only a property named exactly "id" is replaced; "userid" stays as it is.
            sortFirst = sortFirst.replaceAll("^id,", defaultSortField + ",");
        }

        // With no usable sort text, this still splits the default defaultSortField,ASC.
        if (sortFirst.contains(",")) {
            final String[] sortParams = sortFirst.split(",", -1);
            property = sortParams[0];
            // Any direction other than "desc", in any case, sorts ascending.
            direction = sortParams[1].equalsIgnoreCase("desc")
                    ? Sort.Direction.DESC : Sort.Direction.ASC;
        }

        // The direction and property come from the sort text, which can put in any property name.
        return PageRequest.of(pageNumber, pageSize, direction, property);
    }

    /**
     * Return a character string containing paging information
     *
     * @param contentKey Page key string. Example: "users"
     * @param rangeString Paging parameter (<i>Example</i> - [0,9])
     * @param countValue Number of elements in the data source on which the pagination will be done
     *
     * @return Content-Range characters string
     *      Example: "content 0-9/20"
     */
    public String getContentRangeHeaderValue(final String contentKey,
                                             final String rangeString,
                                             final Long countValue) {
        final List<Integer> range = convertRangeStringToList(rangeString);
        final int rangeStart = range.get(0);
        final int rangeEnd = range.get(1);
        // The range shown is the requested or default one, not clamped to countValue.
        return String.format("%s %d-%d/%d",
                contentKey, rangeStart, rangeEnd, countValue);
    }

    /**
     * Convert a range string to a list from two integers
     * @param rangeString Paging parameter (<i>Example</i> - [0,9])
     */
    private List<Integer> convertRangeStringToList(
            final String rangeString) {
        // A missing, malformed or invalid range gives [0,9]. A non-number inside the brackets
        // throws NumberFormatException instead.
        List<Integer> resultList = List.of(
                DEFAULT_MIN_RANGE, DEFAULT_MAX_RANGE);
        if (rangeString != null &&
                rangeString.startsWith("[") && rangeString.endsWith("]")) {
            final String[] rangeStringSplit = rangeString.
                    substring(1, rangeString.length()-1).split(",");
            if (rangeStringSplit.length == 2) {
                final int start = Integer.parseInt(rangeStringSplit[0].trim());
                final int end = Integer.parseInt(rangeStringSplit[1].trim());
                if (isValidRange(start, end)) {
                    resultList = new ArrayList<>();
                    resultList.add(0, start);
                    resultList.add(1, end);
                }
            }
        }
        return resultList;
    }

    /**
     * Check that a range has a non-negative start, an end not before its start,
     * and a size that fits in an int
     */
    private boolean isValidRange(final int start, final int end) {
        // The size end - start + 1 must stay within int range, e.g. [0, Integer.MAX_VALUE] is
        // refused.
        return start >= 0 && end >= start && end - start < Integer.MAX_VALUE;
    }

}
