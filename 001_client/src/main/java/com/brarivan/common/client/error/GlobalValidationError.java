/*
 * Object-level validation failure carried as a sub-error, with no field: object name, error code
 * and message.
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
public class GlobalValidationError implements ApiSubError {

    private String objectName;
    private String code;
    private String message;

}
