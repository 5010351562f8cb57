/*
 * Full Spring Boot tests of the /customers endpoints through MockMvc, with the library's handlers
 * and advice active. They cover a saved customer getting its id and audit dates, a bad phone
 * answering 400 with one field error, and an unknown id answering 404. A name filter with a range
 * must return the matching rows with a Content-Range header.
 */
package com.brarivan.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class CustomerControllerTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * The JSON is built by concatenation, so names and phones must not contain quotes.
     */
    private ResultActions create(String name, String phone) throws Exception {
        return mockMvc.perform(post("/customers").contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"" + name + "\",\"phone\":\"" + phone + "\"}"));
    }

    @Test
    void createdCustomerHasItsAuditDates() throws Exception {
        create("Alice", "+237612345678").andExpect(status().isOk())
                .andExpect(jsonPath("$.id").isNumber())
                .andExpect(jsonPath("$.createDate").isNotEmpty())
                .andExpect(jsonPath("$.lastModifiedDate").isNotEmpty());
    }

    @Test
    void wrongPhoneAnswers400WithAFieldError() throws Exception {
        // 12 fails @PhoneNumber(required = true) while the name is valid, so exactly one field
        // error is expected.
        create("Bob", "12").andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.code").value("SMY_ERR_GEN_F0002"))
                .andExpect(jsonPath("$.fieldErrors.length()").value(1))
                .andExpect(jsonPath("$.fieldErrors[0].field").value("phone"));
    }

    @Test
    void missingCustomerAnswers404() throws Exception {
        mockMvc.perform(get("/customers/999")).andExpect(status().isNotFound())
                .andExpect(jsonPath("$.code").value("SMY_ERR_GEN_F0005"));
    }

    @Test
    void filterWithRangeGivesContentRangeAndMatchingRows() throws Exception {
        // Only Dupont's name contains dup, also among rows other tests save, so the filtered total
        // is 1.
        create("Dupont", "+237612345678");
        create("Martin", "+237698765432");
        mockMvc.perform(get("/customers").param("filter", "{\"name\":\"dup\"}").param("range", "0", "9"))
                .andExpect(status().isOk())
                .andExpect(header().string("Content-Range", "0-9/1"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].name").value("Dupont"));
    }

    @Test
    void filterThatIsNotJsonGivesTheErrorBody() throws Exception {
        // readValue fails on notjson, and the error body carries the message Invalid filter
        // format.
        mockMvc.perform(get("/customers").param("filter", "notjson"))
                .andExpect(jsonPath("$.message").value("Invalid filter format"));
    }
}
