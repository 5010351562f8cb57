/*
 * Field-level validation failure carried as a sub-error: object and field names, error code,
 * rejected value and message.
 */
package com.brarivan.common.client.error;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class FieldValidationError implements ApiSubError {

    private String objectName;
    private String code;
    private String field;
    private Object rejectedValue;
    private String message;

}
