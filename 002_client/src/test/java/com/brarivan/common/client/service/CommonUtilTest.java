/*
 * Tests CommonUtil's list helpers: getPageable turns range and sort strings, both JSON arrays,
 * into a Pageable with a default sort property, and getContentRangeHeaderValue formats the
 * Content-Range value.
 */
package com.brarivan.common.client.service;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

class CommonUtilTest {

    private final CommonUtil commonUtil = new CommonUtil();

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "[20,29] |                | 2 | 10 | name | ASC",
            "[0,9]   | [\"id\",\"DESC\"] | 0 | 10 | name | DESC",
            "[0,9]   | [\"userid\",\"DESC\"] | 0 | 10 | userid | DESC",
            "        | [\"city\",\"asc\"] | 0 | 10 | city | ASC",
            "[9,0]   |                | 0 | 10 | name | ASC"})
    void getPageableReadsRangeAndSort(String range, String sort, int page, int size, String property, Sort.Direction direction) {
        Pageable pageable = commonUtil.getPageable(range, sort, "name");
        assertThat(pageable.getPageNumber()).isEqualTo(page);
        assertThat(pageable.getPageSize()).isEqualTo(size);
        assertThat(pageable.getSort().getOrderFor(property).getDirection()).isEqualTo(direction);
    }

    @Test
    void contentRangeHeaderValueGivesKeyRangeAndCount() {
        assertThat(commonUtil.getContentRangeHeaderValue("customers", "[10,19]", 42L)).isEqualTo("customers 10-19/42");
        // With no range the header falls back to 0-9, after the key and before the total.
        assertThat(commonUtil.getContentRangeHeaderValue("customers", null, 42L)).isEqualTo("customers 0-9/42");
    }
}
