CREATE TABLE IF NOT EXISTS employees (
  employeeId VARCHAR(10) PRIMARY KEY,
  firstName VARCHAR(50),
  lastName VARCHAR(50),
  addressLine1 VARCHAR(100),
  addressLine2 VARCHAR(100),
  city VARCHAR(50)
);

MERGE INTO employees KEY (employeeId) VALUES
  ('E001', 'Alice', 'Morgan', '12 Oak Street', NULL, 'Springfield'),
  ('E002', 'Brian', 'Fletcher', '4 Elm Road', 'Flat 2', 'Riverton'),
  ('E003', 'Carla', 'Baxter', '88 High Street', NULL, 'Lakeside'),
  ('E004', 'David', 'Nolan', '7 Mill Lane', 'Unit 5', 'Springfield'),
  ('E005', 'Emma', 'Adams', '301 Park Avenue', NULL, 'Hillcrest'),
  ('E006', 'Frank', 'Quinn', '19 Church Road', NULL, 'Riverton'),
  ('E007', 'Grace', 'Hughes', '55 Station Road', 'Suite 100', 'Lakeside'),
  ('E008', 'Henry', 'Khan', '2 Bridge Street', NULL, 'Hillcrest'),
  ('E009', 'Irene', 'Carter', '40 Queen Street', 'Apartment 9', 'Springfield'),
  ('E010', 'James', 'Parker', '16 King Street', NULL, 'Riverton'),
  ('E011', 'Karen', 'Ellis', '73 Green Lane', NULL, 'Lakeside'),
  ('E012', 'Leo', 'Jensen', '9 Market Square', 'Floor 3', 'Hillcrest'),
  ('E013', 'Maria', 'Dawson', '28 West Street', NULL, 'Springfield');
