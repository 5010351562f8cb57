/*
 * Criteria parsed from the JSON filter parameter; a null name filters nothing.
 */
package com.brarivan.example;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerFilter {

    private String name;
}
