/*
 * Runs a standalone MockMvc whose only controller throws a chosen exception, with the library's
 * exception handlers registered as controller advice, then checks the JSON error body. Each
 * exception type must map to its HTTP status and SMY_ERR_GEN code, with the exception message
 * copied into the body. A ValidationException must also expose its binding result as separate
 * fieldErrors and globalErrors lists.
 */
package com.brarivan.common.client.handler;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.brarivan.common.client.exception.ForbiddenAccessException;
import com.brarivan.common.client.exception.ResourceConflictException;
import com.brarivan.common.client.exception.UnauthorizedAccessException;
import com.brarivan.common.client.exception.ValidationException;

import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.validation.MapBindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

class ErrorHandlersTest {

    /**
     * Throws whatever exception it was built with, so one controller serves every case.
     */
    @RestController
    static class FailingController {
        private final RuntimeException exception;

        FailingController(RuntimeException exception) {
            this.exception = exception;
        }

        @GetMapping("/fail")
        void fail() {
            throw exception;
        }
    }

    private MockMvc mockMvc(RuntimeException exception) {
        // standaloneSetup registers only these advices, so a case passes only if one of them
        // handles its exception; ValidationHandler builds its messages through the
        // ErrorMessageFormatter it is given.
        return MockMvcBuilders.standaloneSetup(new FailingController(exception))
                .setControllerAdvice(new DefaultErrorHandler(), new ForbiddenAccessHandler(), new UnauthorizedAccessHandler(),
                        new ResourceConflictHandler(), new ValidationHandler(new ErrorMessageFormatter()))
                .build();
    }

    /**
     * IllegalStateException has no dedicated handler here, so it is expected to reach
     * DefaultErrorHandler and answer 500 with SMY_ERR_GEN_F0007.
     */
    static Arguments[] exceptions() {
        return new Arguments[] {
                Arguments.of(new ForbiddenAccessException("forbidden"), 403, "SMY_ERR_GEN_F0009"),
                Arguments.of(new UnauthorizedAccessException("unauthorized"), 401, "SMY_ERR_GEN_F0004"),
                Arguments.of(new ResourceConflictException("conflict"), 409, "SMY_ERR_GEN_F0006"),
                Arguments.of(new IllegalStateException("boom"), 500, "SMY_ERR_GEN_F0007")};
    }

    @ParameterizedTest
    @MethodSource("exceptions")
    void eachExceptionGetsItsStatusAndCode(RuntimeException exception, int status, String code) throws Exception {
        mockMvc(exception).perform(get("/fail"))
                .andExpect(status().is(status))
                .andExpect(jsonPath("$.code").value(code))
                .andExpect(jsonPath("$.message").value(exception.getMessage()));
    }

    @Test
    void validationExceptionListsFieldAndGlobalErrors() throws Exception {
        // MapBindingResult for an object named customer, holding one field error on phone and one
        // object-level error, the two kinds the handler splits into separate lists.
        MapBindingResult errors = new MapBindingResult(new HashMap<>(), "customer");
        errors.rejectValue("phone", "PhoneNumber", "invalid phone");
        errors.reject("Global", "invalid customer");
        // Example: rejectValue ends up as fieldErrors[0] with field phone and message invalid
        // phone, reject as globalErrors[0] with message invalid customer, under the validation
        // code.
        mockMvc(new ValidationException("invalid", errors)).perform(get("/fail"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.code").value("SMY_ERR_GEN_F0002"))
                .andExpect(jsonPath("$.fieldErrors[0].field").value("phone"))
                .andExpect(jsonPath("$.fieldErrors[0].message").value("invalid phone"))
                .andExpect(jsonPath("$.globalErrors[0].message").value("invalid customer"));
    }
}
