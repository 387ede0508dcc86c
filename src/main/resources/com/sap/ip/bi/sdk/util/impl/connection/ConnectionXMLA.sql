-- Tiny FoodMart-shaped data of the Mondrian schema ConnectionXMLA.xml; ConnectionXMLA.properties runs it on connect.
CREATE TABLE IF NOT EXISTS customer (customer_id INT PRIMARY KEY, country VARCHAR(30), state_province VARCHAR(30),
  city VARCHAR(30), fullname VARCHAR(60), gender VARCHAR(1), marital_status VARCHAR(1), education VARCHAR(30),
  yearly_income VARCHAR(30), member_card VARCHAR(30)) AS SELECT * FROM (VALUES
  (1, 'USA', 'CA', 'Los Angeles', 'Achari Harp', 'M', 'S', 'Bachelors Degree', '$30K - $50K', 'Bronze'),
  (2, 'USA', 'CA', 'San Diego', 'Ari Tweten', 'F', 'M', 'Graduate Degree', '$50K - $70K', 'Gold'),
  (3, 'USA', 'OR', 'Portland', 'Adelaide Spence', 'F', 'S', 'High School Degree', '$10K - $30K', 'Normal'),
  (4, 'USA', 'OR', 'Salem', 'Paul Burmeister', 'M', 'M', 'Partial College', '$70K - $90K', 'Silver'),
  (5, 'USA', 'WA', 'Seattle', 'Karen Moreland', 'F', 'M', 'Partial High School', '$30K - $50K', 'Bronze'),
  (6, 'USA', 'WA', 'Tacoma', 'Jim Hollister', 'M', 'M', 'Graduate Degree', '$90K - $110K', 'Golden'));
CREATE TABLE IF NOT EXISTS sales_fact (customer_id INT, unit_sales DECIMAL(10,4), store_cost DECIMAL(10,4),
  store_sales DECIMAL(10,4)) AS SELECT * FROM (VALUES
  (1, 3, 2.5, 6), (1, 2, 1.5, 4), (2, 4, 3, 8), (2, 1, 1, 2.5), (3, 5, 4, 10), (3, 2, 1, 3),
  (4, 6, 5, 12), (4, 1, 0.5, 2), (5, 2, 2, 5), (5, 3, 2, 6), (6, 4, 3, 9), (6, 2, 1.5, 4.5));
